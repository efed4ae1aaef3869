/*
 * Checks a player's open menu for one fixed ingredient layout and, when it matches, carries out
 * the step: input slots 0 to 7 are emptied and the player's progress values are reset. Before
 * clearing, any input stack that carries either the ben_ming_gu or the lian_gu_shi_bao_liu
 * enchantment is copied into the slot ten places higher. All slot access goes through the player's
 * container when that menu implements VeldeniaModMenus.MenuAccessor, and getAmountInGUISlot
 * supplies the counts; for any other entity or menu every slot reads as empty, so the guard fails.
 * Afterwards two scoreboard scores are zeroed, player variables are updated and a short LGKE
 * effect is applied on the server. Slot 8 is only read and is left in place.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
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
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Has no fields; each call reads and writes only the given entity's open menu, scoreboard entries
 * and attached player variables.
 */
public class YuLangGu5GuFang1Procedure {
	/**
	 * The world argument is used only to reach the enchantment registry for the two lookups. All
	 * other reads and writes go through the entity.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity returns at once, with no slot, score or variable changed.
		if (entity == null)
			return;
		// i is never reassigned, so every score and variable set from it below becomes 0.
		double i = 0;
		// The guard needs the LianGu flag to be false and an exact layout: slot 8 holds the
		// YU_LANG_GU_5_GU_FANG item at any count, slots 0 and 1 each hold exactly one
		// YU_LANG_GU_4, slot 2 holds exactly 64 GUCAIYUANSHI, and slots 3 to 7 are empty. An empty
		// slot is one whose item is air and whose count is 0. Counts must match exactly, so two
		// YU_LANG_GU_4 in slot 0 or 63 GUCAIYUANSHI in slot 2 makes the whole call do nothing.
		if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu) && (entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu1 ? _mnu1.getSlots().get(8).getItem() : ItemStack.EMPTY)
				.getItem() == VeldeniaModItems.YU_LANG_GU_5_GU_FANG.get()
				&& ((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu3 ? _mnu3.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.YU_LANG_GU_4.get()
						&& getAmountInGUISlot(entity, 0) == 1)
				&& ((entity instanceof Player _plrCldCheck5 && _plrCldCheck5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu5 ? _mnu5.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.YU_LANG_GU_4.get()
						&& getAmountInGUISlot(entity, 1) == 1)
				&& ((entity instanceof Player _plrCldCheck7 && _plrCldCheck7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu7 ? _mnu7.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
						&& getAmountInGUISlot(entity, 2) == 64)
				&& ((entity instanceof Player _plrCldCheck9 && _plrCldCheck9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu9 ? _mnu9.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR
						.asItem() && getAmountInGUISlot(entity, 3) == 0)
				&& ((entity instanceof Player _plrCldCheck11 && _plrCldCheck11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu11 ? _mnu11.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR
						.asItem() && getAmountInGUISlot(entity, 4) == 0)
				&& ((entity instanceof Player _plrCldCheck13 && _plrCldCheck13.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu13 ? _mnu13.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR
						.asItem() && getAmountInGUISlot(entity, 5) == 0)
				&& ((entity instanceof Player _plrCldCheck15 && _plrCldCheck15.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu15 ? _mnu15.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR
						.asItem() && getAmountInGUISlot(entity, 6) == 0)
				&& ((entity instanceof Player _plrCldCheck17 && _plrCldCheck17.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu17 ? _mnu17.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR
						.asItem() && getAmountInGUISlot(entity, 7) == 0)) {
			// Gu bound to the player (ben ming) or marked to be kept are copied to the matching output slot (input slot + 10)
			if ((((entity instanceof Player _plrCldCheck19 && _plrCldCheck19.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu19 ? _mnu19.getSlots().get(0).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? true : false) == true
					|| ((entity instanceof Player _plrCldCheck21 && _plrCldCheck21.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu21 ? _mnu21.getSlots().get(0).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? true : false) == true)
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnSlots) {
				// The copy is taken while slot 0 still holds its stack. The clearing block further
				// down empties the inputs, so moving this block after it would copy an empty
				// stack.
				ItemStack _setstack = (entity instanceof Player _plrCldCheck27 && _plrCldCheck27.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu27 ? _mnu27.getSlots().get(0).getItem() : ItemStack.EMPTY)
						.copy();
				// The count is set from the live slot count, which matches the copied stack. For
				// example, the guard allows only one YU_LANG_GU_4 in slot 0, so the result has
				// count 1.
				_setstack.setCount(getAmountInGUISlot(entity, 0));
				// Whatever already sits in output slot 10 is handed back to the player's inventory
				// first. Without this step, the set on the next line would overwrite that stack
				// and lose it.
				_player.getInventory().placeItemBackInInventory(_mnSlots.getSlots().get(10).getItem().copy());
				// Output slot 10 now holds the copy, and the copy keeps its enchantments. That
				// means a kept stack is still kept if the step runs again later.
				_mnSlots.getSlots().get(10).set(_setstack);
				// Sends the changed slot contents from the menu to the client so the screen shows
				// the new output at once.
				_player.containerMenu.broadcastChanges();
			}
			if ((((entity instanceof Player _plrCldCheck31 && _plrCldCheck31.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu31 ? _mnu31.getSlots().get(1).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? true : false) == true
					|| ((entity instanceof Player _plrCldCheck33 && _plrCldCheck33.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu33 ? _mnu33.getSlots().get(1).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? true : false) == true)
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnSlots) {
				// Same steps for input slot 1 into output slot 11: the single YU_LANG_GU_4 is
				// copied with count 1.
				ItemStack _setstack = (entity instanceof Player _plrCldCheck35 && _plrCldCheck35.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu35 ? _mnu35.getSlots().get(1).getItem() : ItemStack.EMPTY)
						.copy();
				_setstack.setCount(getAmountInGUISlot(entity, 1));
				// The earlier contents of slot 11 go back to the inventory before the copy
				// replaces them.
				_player.getInventory().placeItemBackInInventory(_mnSlots.getSlots().get(11).getItem().copy());
				_mnSlots.getSlots().get(11).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			if ((((entity instanceof Player _plrCldCheck39 && _plrCldCheck39.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu39 ? _mnu39.getSlots().get(2).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? true : false) == true
					|| ((entity instanceof Player _plrCldCheck41 && _plrCldCheck41.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu41 ? _mnu41.getSlots().get(2).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? true : false) == true)
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnSlots) {
				// Input slot 2 maps to output slot 12. A kept stack of 64 GUCAIYUANSHI gives a
				// copy of count 64 in slot 12, and the existing slot 12 contents are returned to
				// the inventory first.
				ItemStack _setstack = (entity instanceof Player _plrCldCheck43 && _plrCldCheck43.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu43 ? _mnu43.getSlots().get(2).getItem() : ItemStack.EMPTY)
						.copy();
				_setstack.setCount(getAmountInGUISlot(entity, 2));
				_player.getInventory().placeItemBackInInventory(_mnSlots.getSlots().get(12).getItem().copy());
				_mnSlots.getSlots().get(12).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			if ((((entity instanceof Player _plrCldCheck47 && _plrCldCheck47.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu47 ? _mnu47.getSlots().get(3).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? true : false) == true
					|| ((entity instanceof Player _plrCldCheck49 && _plrCldCheck49.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu49 ? _mnu49.getSlots().get(3).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? true : false) == true)
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnSlots) {
				// Slot 3 follows the same copy pattern into slot 13. The blocks below repeat it
				// for slots 4, 5, 6 and 7 into slots 14, 15, 16 and 17, always as input plus ten.
				ItemStack _setstack = (entity instanceof Player _plrCldCheck51 && _plrCldCheck51.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu51 ? _mnu51.getSlots().get(3).getItem() : ItemStack.EMPTY)
						.copy();
				_setstack.setCount(getAmountInGUISlot(entity, 3));
				// Returns the old output before overwriting, as for the other slots.
				_player.getInventory().placeItemBackInInventory(_mnSlots.getSlots().get(13).getItem().copy());
				_mnSlots.getSlots().get(13).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			if ((((entity instanceof Player _plrCldCheck55 && _plrCldCheck55.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu55 ? _mnu55.getSlots().get(4).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? true : false) == true
					|| ((entity instanceof Player _plrCldCheck57 && _plrCldCheck57.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu57 ? _mnu57.getSlots().get(4).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? true : false) == true)
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnSlots) {
				ItemStack _setstack = (entity instanceof Player _plrCldCheck59 && _plrCldCheck59.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu59 ? _mnu59.getSlots().get(4).getItem() : ItemStack.EMPTY)
						.copy();
				_setstack.setCount(getAmountInGUISlot(entity, 4));
				_player.getInventory().placeItemBackInInventory(_mnSlots.getSlots().get(14).getItem().copy());
				_mnSlots.getSlots().get(14).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			if ((((entity instanceof Player _plrCldCheck63 && _plrCldCheck63.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu63 ? _mnu63.getSlots().get(5).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? true : false) == true
					|| ((entity instanceof Player _plrCldCheck65 && _plrCldCheck65.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu65 ? _mnu65.getSlots().get(5).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? true : false) == true)
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnSlots) {
				ItemStack _setstack = (entity instanceof Player _plrCldCheck67 && _plrCldCheck67.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu67 ? _mnu67.getSlots().get(5).getItem() : ItemStack.EMPTY)
						.copy();
				_setstack.setCount(getAmountInGUISlot(entity, 5));
				_player.getInventory().placeItemBackInInventory(_mnSlots.getSlots().get(15).getItem().copy());
				_mnSlots.getSlots().get(15).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			if ((((entity instanceof Player _plrCldCheck71 && _plrCldCheck71.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu71 ? _mnu71.getSlots().get(6).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? true : false) == true
					|| ((entity instanceof Player _plrCldCheck73 && _plrCldCheck73.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu73 ? _mnu73.getSlots().get(6).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? true : false) == true)
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnSlots) {
				ItemStack _setstack = (entity instanceof Player _plrCldCheck75 && _plrCldCheck75.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu75 ? _mnu75.getSlots().get(6).getItem() : ItemStack.EMPTY)
						.copy();
				_setstack.setCount(getAmountInGUISlot(entity, 6));
				_player.getInventory().placeItemBackInInventory(_mnSlots.getSlots().get(16).getItem().copy());
				_mnSlots.getSlots().get(16).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			if ((((entity instanceof Player _plrCldCheck79 && _plrCldCheck79.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu79 ? _mnu79.getSlots().get(7).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? true : false) == true
					|| ((entity instanceof Player _plrCldCheck81 && _plrCldCheck81.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu81 ? _mnu81.getSlots().get(7).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? true : false) == true)
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnSlots) {
				ItemStack _setstack = (entity instanceof Player _plrCldCheck83 && _plrCldCheck83.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu83 ? _mnu83.getSlots().get(7).getItem() : ItemStack.EMPTY)
						.copy();
				_setstack.setCount(getAmountInGUISlot(entity, 7));
				_player.getInventory().placeItemBackInInventory(_mnSlots.getSlots().get(17).getItem().copy());
				_mnSlots.getSlots().get(17).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// consume the inputs
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnSlots) {
				// All eight inputs are cleared in one block with a single broadcast at the end.
				// Slot 8 and outputs 10 to 17 are not touched, so the copies made above survive.
				_mnSlots.getSlots().get(0).set(ItemStack.EMPTY);
				_mnSlots.getSlots().get(1).set(ItemStack.EMPTY);
				_mnSlots.getSlots().get(2).set(ItemStack.EMPTY);
				_mnSlots.getSlots().get(3).set(ItemStack.EMPTY);
				_mnSlots.getSlots().get(4).set(ItemStack.EMPTY);
				_mnSlots.getSlots().get(5).set(ItemStack.EMPTY);
				_mnSlots.getSlots().get(6).set(ItemStack.EMPTY);
				_mnSlots.getSlots().get(7).set(ItemStack.EMPTY);
				// This single broadcast sends the eight cleared input slots to the client.
				_player.containerMenu.broadcastChanges();
			}
			{
				// Fetches the first scoreboard objective by name and creates it if it is missing.
				// A new objective is a dummy, integer-rendered objective whose display text
				// matches its name. This player's score in it is then set.
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				Objective _so = _sc.getObjective("中途加材料1");
				if (_so == null)
					_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				// The score is keyed by the entity's scoreboard name and set to i, so it becomes 0
				// whether or not the objective existed before.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((int) (i));
			}
			{
				// Same handling for the second objective: it is created if absent and this
				// player's score is set to 0.
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				Objective _so = _sc.getObjective("中途加材料2");
				if (_so == null)
					_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((int) (i));
			}
			{
				// The player variables are read from the entity's attachment, changed in place and
				// then flagged together.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// LianGuJinDu and lg_ke are both reset to 0 through i.
				_vars.LianGuJinDu = i;
				_vars.lg_ke = i;
				// GuFang is given the fixed value 357 each time this step succeeds.
				_vars.GuFang = 357;
				// Flags the changed player variables for syncing. It is called once after all
				// three assignments.
				_vars.markSyncDirty();
			}
			// The effect is added only for living entities and only on the server side. It lasts 2
			// ticks at amplifier 1 and is neither ambient nor shows particles.
			if (entity instanceof LivingEntity && !entity.level().isClientSide())
				((LivingEntity) entity).addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the item count in menu slot sltid. It returns 0 when the entity is not a player or
	 * the open menu does not implement MenuAccessor. An empty slot also gives 0, because its stack
	 * has count 0. sltid has to be a valid index into getSlots, since List.get throws for an index
	 * outside the list.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu) {
			// Reads the live stack in the slot without copying it. Callers compare the result with
			// exact counts such as 1 or 64.
			ItemStack _stk = _mnu.getSlots().get(sltid).getItem();
			// A null stack falls through to the 0 return, the same as a non-player entity.
			if (_stk != null)
				return _stk.getCount();
		}
		return 0;
	}
}
