/*
 * Consumes a fixed set of ingredients from the player's open menu and resets the player's progress
 * state. It acts only when the player's LianGu flag is false, slot 8 holds the YU_SUI_GU_GU_FANG
 * item, and slots 0–7 match an exact pattern. Before slots 0–7 are emptied, any ingredient
 * carrying either of two enchantments is copied into its paired output slot (slot i goes to slot
 * 10+i), and what that slot held is handed back to the player's inventory. Afterwards two
 * scoreboard objectives and two player variables are zeroed, GuFang is set to 404, and a brief
 * LGKE effect is applied. All slot access goes through the player's current container menu, which
 * must be a MenuAccessor; any other menu reads every slot as empty, so the slot 8 test fails and
 * nothing happens.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus.MenuAccessor;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Stateless holder: no fields, only a static entry point and a slot-count helper.
 */
public class YuSuiGuGuFang1Procedure {
	/**
	 * world is used only to reach the enchantment registry; entity must be a Player whose open
	 * menu is a MenuAccessor for anything to change.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// Returning here keeps the getData call in the guard from running on a null entity.
		if (entity == null)
			return;
		// Required layout: slot 0 holds exactly one XUEBAOGU, slots 1 and 2 hold exactly one
		// BAI_YU_GU each, slots 3–7 are empty (item is air and count is 0), and slot 8 holds
		// YU_SUI_GU_GU_FANG with any count. For example, two BAI_YU_GU in slot 1, or any item in
		// slot 5, fails the whole test. The && chain stops at the first false clause.
		if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu
				&& ((entity instanceof Player _plr10 && _plr10.containerMenu instanceof MenuAccessor _ma10) ? _ma10.getSlots().get(8).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.YU_SUI_GU_GU_FANG.get()
				&& ((entity instanceof Player _plr12 && _plr12.containerMenu instanceof MenuAccessor _ma12) ? _ma12.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.XUEBAOGU.get()
				&& getAmountInGUISlot(entity, 0) == 1
				&& ((entity instanceof Player _plr14 && _plr14.containerMenu instanceof MenuAccessor _ma14) ? _ma14.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.BAI_YU_GU.get()
				&& getAmountInGUISlot(entity, 1) == 1
				&& ((entity instanceof Player _plr16 && _plr16.containerMenu instanceof MenuAccessor _ma16) ? _ma16.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.BAI_YU_GU.get()
				&& getAmountInGUISlot(entity, 2) == 1
				&& ((entity instanceof Player _plr18 && _plr18.containerMenu instanceof MenuAccessor _ma18) ? _ma18.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
				&& getAmountInGUISlot(entity, 3) == 0
				&& ((entity instanceof Player _plr20 && _plr20.containerMenu instanceof MenuAccessor _ma20) ? _ma20.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
				&& getAmountInGUISlot(entity, 4) == 0
				&& ((entity instanceof Player _plr22 && _plr22.containerMenu instanceof MenuAccessor _ma22) ? _ma22.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
				&& getAmountInGUISlot(entity, 5) == 0
				&& ((entity instanceof Player _plr24 && _plr24.containerMenu instanceof MenuAccessor _ma24) ? _ma24.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
				&& getAmountInGUISlot(entity, 6) == 0
				&& ((entity instanceof Player _plr26 && _plr26.containerMenu instanceof MenuAccessor _ma26) ? _ma26.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
				&& getAmountInGUISlot(entity, 7) == 0) {
			// The ?1:0 ==1 wrapping is just a boolean test: is either enchantment level on the
			// stack nonzero? getOrThrow throws if either key is absent from the enchantment
			// registry, so both must be registered or execute fails here. The same test repeats
			// for slots 1–7.
			if ((((entity instanceof Player _plr28 && _plr28.containerMenu instanceof MenuAccessor _ma28) ? _ma28.getSlots().get(0).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plr38 && _plr38.containerMenu instanceof MenuAccessor _ma38) ? _ma38.getSlots().get(0).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
				{
					// Output slot paired with ingredient slot 0; the later blocks use 11 to 17 for
					// slots 1 to 7.
					final int _slotid = 10;
					// This pattern match binds the player and menu that the block below writes to.
					if (entity instanceof Player _plr56 && _plr56.containerMenu instanceof MenuAccessor _ma56) {
						// A copy is taken so that emptying slot 0 later does not also empty the
						// stack placed in the output slot.
						ItemStack stack = ((entity instanceof Player _plr48 && _plr48.containerMenu instanceof MenuAccessor _ma48) ? _ma48.getSlots().get(0).getItem() : ItemStack.EMPTY).copy();
						// Count is taken from the live slot; for slots 0–2 the guard has already
						// fixed it at 1.
						stack.setCount(getAmountInGUISlot(entity, 0));
						// The output slot's previous contents are copied back to the player before
						// being overwritten, so they are not simply replaced.
						_plr56.getInventory().placeItemBackInInventory(_ma56.getSlots().get(_slotid).getItem().copy());
						// Writing through the Slot replaces the output slot's stack in the menu.
						_ma56.getSlots().get(_slotid).set(stack);
						// Sends the changed slots to the client so the screen matches the server
						// state.
						_plr56.containerMenu.broadcastChanges();
					}
				}
			}
			// Same enchantment test for ingredient slot 1, copying into output slot 11.
			if ((((entity instanceof Player _plr64 && _plr64.containerMenu instanceof MenuAccessor _ma64) ? _ma64.getSlots().get(1).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plr74 && _plr74.containerMenu instanceof MenuAccessor _ma74) ? _ma74.getSlots().get(1).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
				{
					// Output slot paired with ingredient slot 1.
					final int _slotid = 11;
					if (entity instanceof Player _plr92 && _plr92.containerMenu instanceof MenuAccessor _ma92) {
						ItemStack stack = ((entity instanceof Player _plr84 && _plr84.containerMenu instanceof MenuAccessor _ma84) ? _ma84.getSlots().get(1).getItem() : ItemStack.EMPTY).copy();
						stack.setCount(getAmountInGUISlot(entity, 1));
						// Previous contents of slot 11 are handed back before the overwrite.
						_plr92.getInventory().placeItemBackInInventory(_ma92.getSlots().get(_slotid).getItem().copy());
						_ma92.getSlots().get(_slotid).set(stack);
						_plr92.containerMenu.broadcastChanges();
					}
				}
			}
			// Same test for ingredient slot 2, copying into output slot 12.
			if ((((entity instanceof Player _plr100 && _plr100.containerMenu instanceof MenuAccessor _ma100) ? _ma100.getSlots().get(2).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plr110 && _plr110.containerMenu instanceof MenuAccessor _ma110) ? _ma110.getSlots().get(2).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
				{
					// Output slot paired with ingredient slot 2.
					final int _slotid = 12;
					if (entity instanceof Player _plr128 && _plr128.containerMenu instanceof MenuAccessor _ma128) {
						ItemStack stack = ((entity instanceof Player _plr120 && _plr120.containerMenu instanceof MenuAccessor _ma120) ? _ma120.getSlots().get(2).getItem() : ItemStack.EMPTY).copy();
						stack.setCount(getAmountInGUISlot(entity, 2));
						// Previous contents of slot 12 are handed back before the overwrite.
						_plr128.getInventory().placeItemBackInInventory(_ma128.getSlots().get(_slotid).getItem().copy());
						_ma128.getSlots().get(_slotid).set(stack);
						_plr128.containerMenu.broadcastChanges();
					}
				}
			}
			// Same test for slot 3, which the guard required to be empty; a match copies into
			// output slot 13.
			if ((((entity instanceof Player _plr136 && _plr136.containerMenu instanceof MenuAccessor _ma136) ? _ma136.getSlots().get(3).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plr146 && _plr146.containerMenu instanceof MenuAccessor _ma146) ? _ma146.getSlots().get(3).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
				{
					// Output slot paired with ingredient slot 3.
					final int _slotid = 13;
					if (entity instanceof Player _plr164 && _plr164.containerMenu instanceof MenuAccessor _ma164) {
						ItemStack stack = ((entity instanceof Player _plr156 && _plr156.containerMenu instanceof MenuAccessor _ma156) ? _ma156.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
						stack.setCount(getAmountInGUISlot(entity, 3));
						// Previous contents of slot 13 are handed back before the overwrite.
						_plr164.getInventory().placeItemBackInInventory(_ma164.getSlots().get(_slotid).getItem().copy());
						_ma164.getSlots().get(_slotid).set(stack);
						_plr164.containerMenu.broadcastChanges();
					}
				}
			}
			// Same test for slot 4, which the guard required to be empty; a match copies into slot
			// 14.
			if ((((entity instanceof Player _plr172 && _plr172.containerMenu instanceof MenuAccessor _ma172) ? _ma172.getSlots().get(4).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plr182 && _plr182.containerMenu instanceof MenuAccessor _ma182) ? _ma182.getSlots().get(4).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
				{
					// Output slot paired with ingredient slot 4.
					final int _slotid = 14;
					if (entity instanceof Player _plr200 && _plr200.containerMenu instanceof MenuAccessor _ma200) {
						ItemStack stack = ((entity instanceof Player _plr192 && _plr192.containerMenu instanceof MenuAccessor _ma192) ? _ma192.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
						stack.setCount(getAmountInGUISlot(entity, 4));
						_plr200.getInventory().placeItemBackInInventory(_ma200.getSlots().get(_slotid).getItem().copy());
						_ma200.getSlots().get(_slotid).set(stack);
						_plr200.containerMenu.broadcastChanges();
					}
				}
			}
			// Same test for slot 5, which the guard required to be empty; a match copies into slot
			// 15.
			if ((((entity instanceof Player _plr208 && _plr208.containerMenu instanceof MenuAccessor _ma208) ? _ma208.getSlots().get(5).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plr218 && _plr218.containerMenu instanceof MenuAccessor _ma218) ? _ma218.getSlots().get(5).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
				{
					// Output slot paired with ingredient slot 5.
					final int _slotid = 15;
					if (entity instanceof Player _plr236 && _plr236.containerMenu instanceof MenuAccessor _ma236) {
						ItemStack stack = ((entity instanceof Player _plr228 && _plr228.containerMenu instanceof MenuAccessor _ma228) ? _ma228.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
						stack.setCount(getAmountInGUISlot(entity, 5));
						_plr236.getInventory().placeItemBackInInventory(_ma236.getSlots().get(_slotid).getItem().copy());
						_ma236.getSlots().get(_slotid).set(stack);
						_plr236.containerMenu.broadcastChanges();
					}
				}
			}
			// Same test for slot 6, which the guard required to be empty; a match copies into slot
			// 16.
			if ((((entity instanceof Player _plr244 && _plr244.containerMenu instanceof MenuAccessor _ma244) ? _ma244.getSlots().get(6).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plr254 && _plr254.containerMenu instanceof MenuAccessor _ma254) ? _ma254.getSlots().get(6).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
				{
					// Output slot paired with ingredient slot 6.
					final int _slotid = 16;
					if (entity instanceof Player _plr272 && _plr272.containerMenu instanceof MenuAccessor _ma272) {
						ItemStack stack = ((entity instanceof Player _plr264 && _plr264.containerMenu instanceof MenuAccessor _ma264) ? _ma264.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
						stack.setCount(getAmountInGUISlot(entity, 6));
						_plr272.getInventory().placeItemBackInInventory(_ma272.getSlots().get(_slotid).getItem().copy());
						_ma272.getSlots().get(_slotid).set(stack);
						_plr272.containerMenu.broadcastChanges();
					}
				}
			}
			// Same test for slot 7, which the guard required to be empty; a match copies into slot
			// 17.
			if ((((entity instanceof Player _plr280 && _plr280.containerMenu instanceof MenuAccessor _ma280) ? _ma280.getSlots().get(7).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plr290 && _plr290.containerMenu instanceof MenuAccessor _ma290) ? _ma290.getSlots().get(7).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
				{
					// Output slot paired with ingredient slot 7.
					final int _slotid = 17;
					if (entity instanceof Player _plr308 && _plr308.containerMenu instanceof MenuAccessor _ma308) {
						ItemStack stack = ((entity instanceof Player _plr300 && _plr300.containerMenu instanceof MenuAccessor _ma300) ? _ma300.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
						stack.setCount(getAmountInGUISlot(entity, 7));
						_plr308.getInventory().placeItemBackInInventory(_ma308.getSlots().get(_slotid).getItem().copy());
						_ma308.getSlots().get(_slotid).set(stack);
						_plr308.containerMenu.broadcastChanges();
					}
				}
			}
			// Ingredients are cleared only after every copy block has read them; clearing first
			// would leave each copy empty. Slot 8 and output slots 10–17 are left as they are, so
			// the recipe item stays in place.
			if (entity instanceof Player _player312 && _player312.containerMenu instanceof MenuAccessor _ma312) {
				_ma312.getSlots().get(0).set(ItemStack.EMPTY);
				_ma312.getSlots().get(1).set(ItemStack.EMPTY);
				_ma312.getSlots().get(2).set(ItemStack.EMPTY);
				_ma312.getSlots().get(3).set(ItemStack.EMPTY);
				_ma312.getSlots().get(4).set(ItemStack.EMPTY);
				_ma312.getSlots().get(5).set(ItemStack.EMPTY);
				_ma312.getSlots().get(6).set(ItemStack.EMPTY);
				_ma312.getSlots().get(7).set(ItemStack.EMPTY);
				// One broadcast after all eight clears sends the emptied slots to the client
				// together.
				_player312.containerMenu.broadcastChanges();
			}
			{
				// The score is keyed by the entity's scoreboard name, not by its UUID, so it
				// follows the name.
				Scoreboard _sc = entity.level().getScoreboard();
				Objective _so = _sc.getObjective("中途加材料1");
				// The objective is created on first use as a dummy integer objective whose display
				// name equals its name; later calls reuse it.
				if (_so == null)
					_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				// getOrCreatePlayerScore makes the score entry if needed, so setting it to 0 works
				// even for a player with no prior score.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).set(0);
			}
			{
				// The second objective follows the same create-if-missing pattern and is also
				// reset to 0 for this entity.
				Scoreboard _sc = entity.level().getScoreboard();
				Objective _so = _sc.getObjective("中途加材料2");
				if (_so == null)
					_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).set(0);
			}
			{
				// Each variable change re-reads the player's data attachment and then calls
				// markSyncDirty, so the new value is flagged for syncing to the client.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Progress counter goes back to 0.
				_vars.LianGuJinDu = 0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// lg_ke is reset to 0.
				_vars.lg_ke = 0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// GuFang is set to the fixed value 404.
				_vars.GuFang = 404;
				_vars.markSyncDirty();
			}
			// The effect is added only on the server side; on a client-side call this step is
			// skipped. Duration is 2 ticks, amplifier 1, with the ambient and visible flags both
			// false.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, (false), (false)));
		}
	}

	/**
	 * Returns how many items are in menu slot sltid, or 0 when the entity is not a player or its
	 * open menu is not a MenuAccessor. An empty slot also gives 0, which is how the guard's
	 * empty-slot clauses are met.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof MenuAccessor _ma) {
			ItemStack stack = _ma.getSlots().get(sltid).getItem();
			// A null stack falls through to the 0 return below, just like the non-player case.
			if (stack != null)
				return stack.getCount();
		}
		return 0;
	}
}
