/*
 * Runs one crafting step on the player's open mod menu. It fires when slot 8 holds
 * SHANGFENGGUGUFANG and slots 0 to 7 match an exact layout of items and counts, and it then
 * consumes the inputs and resets per-player state. Every slot is read through the same instanceof
 * pattern or through getAmountInGUISlot, so a non-player entity, or a menu that is not a
 * MenuAccessor, reads as empty slots and fails the match. On a match, each input that carries
 * either of two named enchantments is copied into its partner slot 10 to 17, and then slots 0 to 7
 * are emptied. After that, two scoreboard scores and three player variables are reset or set, and
 * a short LGKE effect is added on the server.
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
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Has one static entry point and a slot-count helper, and keeps no state of its own, so each call
 * reads the menu, scoreboard and player variables again.
 */
public class Shangfenggugufang1Procedure {
	/**
	 * Expects the entity whose open container is the crafting menu. world is used only to reach
	 * the enchantment registry. All reads and writes happen on whichever side calls this, except
	 * the effect at the end, which is added only on the server.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity ends the call before any attachment, slot or scoreboard is touched.
		if (entity == null)
			return;
		// Nothing happens while the LianGu player variable is true. This test runs before the slot
		// layout is checked, so in that case no slot is read.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			return;
		}
		// The recipe matches only this exact layout: slot 8 holds SHANGFENGGUGUFANG; slots 0, 1
		// and 2 each hold exactly one of LONG_JUAN_FENG_GU, FENGLIGU and XUAN_FENG_LUN_GU; slot 3
		// holds exactly 64 GUCAIYUANSHI; slots 4 to 7 are empty. Counts are compared with ==, so
		// two items in slot 0 or 63 in slot 3 fail the match, while slot 8 has no count test. An
		// empty slot reports the air item and count 0, which is how slots 4 to 7 pass. The &&
		// chain stops at the first failing test.
		if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp0 ? _mp0.getSlots().get(8).getItem() : ItemStack.EMPTY)
				.getItem() == VeldeniaModItems.SHANGFENGGUGUFANG.get()
				&& ((entity instanceof Player _plr3 && _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp3 ? _mp3.getSlots().get(0).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.LONG_JUAN_FENG_GU.get()
						&& getAmountInGUISlot(entity, 0) == 1)
				&& ((entity instanceof Player _plr6 && _plr6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp6 ? _mp6.getSlots().get(1).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.FENGLIGU.get()
						&& getAmountInGUISlot(entity, 1) == 1)
				&& ((entity instanceof Player _plr9 && _plr9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp9 ? _mp9.getSlots().get(2).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.XUAN_FENG_LUN_GU.get()
						&& getAmountInGUISlot(entity, 2) == 1)
				&& ((entity instanceof Player _plr12 && _plr12.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp12 ? _mp12.getSlots().get(3).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
						&& getAmountInGUISlot(entity, 3) == 64)
				&& ((entity instanceof Player _plr15 && _plr15.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp15 ? _mp15.getSlots().get(4).getItem() : ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 4) == 0)
				&& ((entity instanceof Player _plr18 && _plr18.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp18 ? _mp18.getSlots().get(5).getItem() : ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 5) == 0)
				&& ((entity instanceof Player _plr21 && _plr21.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp21 ? _mp21.getSlots().get(6).getItem() : ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 6) == 0)
				&& ((entity instanceof Player _plr24 && _plr24.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp24 ? _mp24.getSlots().get(7).getItem() : ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 7) == 0)) {
			// Ingredients carrying ben_ming_gu or lian_gu_shi_bao_liu are copied into slots 10-17 before the inputs are cleared
			if (((entity instanceof Player _plr27 && _plr27.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp27
					? _mp27.getSlots().get(0).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player _plr29 && _plr29.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp29
							? _mp29.getSlots().get(0).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
				{
					// Input slot i (0 to 7) is copied to slot 10 + i, so slot 0 goes to 10. The
					// menu therefore needs at least 18 slots, or List.get throws.
					final int _slotid = 10;
					// A copy is built because the input slot is set to EMPTY further down. Its
					// count comes from getAmountInGUISlot on the same slot, so it equals what the
					// slot holds, which is 1 for slot 0 under the match.
					final ItemStack _setstack = (entity instanceof Player _plr32 && _plr32.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp32 ? _mp32.getSlots().get(0).getItem()
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 0));
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						// Whatever already sits in the target slot is handed back to the player's
						// inventory first, so an older stack in slot 10 is not simply overwritten.
						// A copy is passed because that slot is replaced on the next line.
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(_slotid).getItem().copy());
						// Only the target slot changes here. The input slot keeps its stack until
						// the clearing step below.
						_menu.getSlots().get(_slotid).set(_setstack);
					}
				}
				// The menu is synced after each copy, so the client sees the new contents of slot
				// 10 even before the inputs are cleared.
				if (entity instanceof Player _player)
					_player.containerMenu.broadcastChanges();
			}
			// A stack qualifies when either enchantment has a nonzero level on it. getOrThrow
			// throws if either key is missing from the enchantment registry, so both must be
			// registered for this call to get past these tests.
			if (((entity instanceof Player _plr34 && _plr34.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp34
					? _mp34.getSlots().get(1).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player _plr36 && _plr36.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp36
							? _mp36.getSlots().get(1).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
				{
					// Same copy step, from slot 1 into slot 11.
					final int _slotid = 11;
					final ItemStack _setstack = (entity instanceof Player _plr39 && _plr39.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp39 ? _mp39.getSlots().get(1).getItem()
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 1));
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(_slotid).getItem().copy());
						_menu.getSlots().get(_slotid).set(_setstack);
					}
				}
				if (entity instanceof Player _player)
					_player.containerMenu.broadcastChanges();
			}
			if (((entity instanceof Player _plr41 && _plr41.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp41
					? _mp41.getSlots().get(2).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player _plr43 && _plr43.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp43
							? _mp43.getSlots().get(2).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
				{
					// Same copy step, from slot 2 into slot 12.
					final int _slotid = 12;
					final ItemStack _setstack = (entity instanceof Player _plr46 && _plr46.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp46 ? _mp46.getSlots().get(2).getItem()
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 2));
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(_slotid).getItem().copy());
						_menu.getSlots().get(_slotid).set(_setstack);
					}
				}
				if (entity instanceof Player _player)
					_player.containerMenu.broadcastChanges();
			}
			if (((entity instanceof Player _plr48 && _plr48.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp48
					? _mp48.getSlots().get(3).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player _plr50 && _plr50.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp50
							? _mp50.getSlots().get(3).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
				{
					// Same copy step, from slot 3 into slot 13. Under the match this slot holds 64
					// GUCAIYUANSHI, so a qualifying copy placed in slot 13 has 64 items.
					final int _slotid = 13;
					final ItemStack _setstack = (entity instanceof Player _plr53 && _plr53.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp53 ? _mp53.getSlots().get(3).getItem()
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 3));
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(_slotid).getItem().copy());
						_menu.getSlots().get(_slotid).set(_setstack);
					}
				}
				if (entity instanceof Player _player)
					_player.containerMenu.broadcastChanges();
			}
			if (((entity instanceof Player _plr55 && _plr55.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp55
					? _mp55.getSlots().get(4).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player _plr57 && _plr57.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp57
							? _mp57.getSlots().get(4).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
				{
					// Same copy step, from slot 4 into slot 14. The blocks that follow do the same
					// for slots 5, 6 and 7 into 15, 16 and 17.
					final int _slotid = 14;
					final ItemStack _setstack = (entity instanceof Player _plr60 && _plr60.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp60 ? _mp60.getSlots().get(4).getItem()
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 4));
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(_slotid).getItem().copy());
						_menu.getSlots().get(_slotid).set(_setstack);
					}
				}
				if (entity instanceof Player _player)
					_player.containerMenu.broadcastChanges();
			}
			if (((entity instanceof Player _plr62 && _plr62.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp62
					? _mp62.getSlots().get(5).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player _plr64 && _plr64.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp64
							? _mp64.getSlots().get(5).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
				{
					final int _slotid = 15;
					final ItemStack _setstack = (entity instanceof Player _plr67 && _plr67.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp67 ? _mp67.getSlots().get(5).getItem()
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 5));
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(_slotid).getItem().copy());
						_menu.getSlots().get(_slotid).set(_setstack);
					}
				}
				if (entity instanceof Player _player)
					_player.containerMenu.broadcastChanges();
			}
			if (((entity instanceof Player _plr69 && _plr69.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp69
					? _mp69.getSlots().get(6).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player _plr71 && _plr71.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp71
							? _mp71.getSlots().get(6).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
				{
					final int _slotid = 16;
					final ItemStack _setstack = (entity instanceof Player _plr74 && _plr74.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp74 ? _mp74.getSlots().get(6).getItem()
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 6));
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(_slotid).getItem().copy());
						_menu.getSlots().get(_slotid).set(_setstack);
					}
				}
				if (entity instanceof Player _player)
					_player.containerMenu.broadcastChanges();
			}
			if (((entity instanceof Player _plr76 && _plr76.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp76
					? _mp76.getSlots().get(7).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player _plr78 && _plr78.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp78
							? _mp78.getSlots().get(7).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
				{
					final int _slotid = 17;
					final ItemStack _setstack = (entity instanceof Player _plr81 && _plr81.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp81 ? _mp81.getSlots().get(7).getItem()
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 7));
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(_slotid).getItem().copy());
						_menu.getSlots().get(_slotid).set(_setstack);
					}
				}
				if (entity instanceof Player _player)
					_player.containerMenu.broadcastChanges();
			}
			// Emptying slots 0 to 7 is how the recipe consumes its inputs. Slot 8 is never
			// cleared, so the SHANGFENGGUGUFANG item stays where it is. If the open menu is not a
			// MenuAccessor, nothing is cleared, but the match above would already have failed in
			// that case.
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				_menu.getSlots().get(0).set(ItemStack.EMPTY);
				{
					final int _slotid = 1;
					final ItemStack _setstack = ItemStack.EMPTY;
					_menu.getSlots().get(_slotid).set(_setstack);
				}
				{
					final int _slotid = 2;
					final ItemStack _setstack = ItemStack.EMPTY;
					_menu.getSlots().get(_slotid).set(_setstack);
				}
				{
					final int _slotid = 3;
					final ItemStack _setstack = ItemStack.EMPTY;
					_menu.getSlots().get(_slotid).set(_setstack);
				}
				{
					final int _slotid = 4;
					final ItemStack _setstack = ItemStack.EMPTY;
					_menu.getSlots().get(_slotid).set(_setstack);
				}
				{
					final int _slotid = 5;
					final ItemStack _setstack = ItemStack.EMPTY;
					_menu.getSlots().get(_slotid).set(_setstack);
				}
				{
					final int _slotid = 6;
					final ItemStack _setstack = ItemStack.EMPTY;
					_menu.getSlots().get(_slotid).set(_setstack);
				}
				{
					final int _slotid = 7;
					final ItemStack _setstack = ItemStack.EMPTY;
					_menu.getSlots().get(_slotid).set(_setstack);
				}
				// One sync after all eight clears is enough, since they run in the same tick.
				_player.containerMenu.broadcastChanges();
			}
			{
				// The objective is looked up by name and, if it does not exist, created as a dummy
				// objective rendered as an integer. This means the score write below has an
				// objective to target on the first successful call too. The MutableObject holder
				// lets the null lookup result be replaced in place.
				org.apache.commons.lang3.mutable.MutableObject<Objective> _objAccess = new org.apache.commons.lang3.mutable.MutableObject(
						entity.level().getScoreboard().getObjective("中途加材料1"));
				if (_objAccess.getValue() == null) {
					_objAccess.setValue(entity.level().getScoreboard().addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true,
							null));
				}
				Objective _obj = _objAccess.getValue();
				// The score is keyed by the entity's scoreboard name rather than the entity
				// object, and is set to 0 whatever it held before.
				entity.level().getScoreboard().getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _obj).set(0);
			}
			{
				// The second objective gets the same create-if-absent lookup, and the entity's
				// score in it is also reset to 0. Here the scoreboard is kept in a local first.
				org.apache.commons.lang3.mutable.MutableObject<Objective> _objAccess = new org.apache.commons.lang3.mutable.MutableObject(
						entity.level().getScoreboard().getObjective("中途加材料2"));
				if (_objAccess.getValue() == null) {
					_objAccess.setValue(entity.level().getScoreboard().addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true,
							null));
				}
				Objective _obj = _objAccess.getValue();
				Scoreboard _sc = entity.level().getScoreboard();
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _obj).set(0);
			}
			{
				// Each variable write is followed by markSyncDirty, which flags the change for
				// syncing to the client.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.LianGuJinDu = 0.0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// lg_ke is reset to 0.0 in the same way as LianGuJinDu.
				_vars.lg_ke = 0.0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// GuFang is assigned the fixed value 422.0 rather than adjusted, so repeated
				// successful calls leave it at 422.0.
				_vars.GuFang = 422.0;
				_vars.markSyncDirty();
			}
			// The effect goes only to living entities, and only on the server. It lasts 2 ticks at
			// amplifier 1 (level II), with ambient and visible both false.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, (false), (false)));
		}
	}

	/**
	 * Returns the count of the stack in slot sltid of the player's open MenuAccessor menu. For
	 * example, 64 GUCAIYUANSHI in slot 3 gives 64 and an empty slot gives 0. A non-player entity
	 * or any other menu type also gives 0, while an index past the menu's slot list throws from
	 * List.get.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack stack = _menu.getSlots().get(sltid).getItem();
			// A null stack is skipped and falls through to the 0 result below.
			if (stack != null)
				return stack.getCount();
		}
		return 0;
	}
}
