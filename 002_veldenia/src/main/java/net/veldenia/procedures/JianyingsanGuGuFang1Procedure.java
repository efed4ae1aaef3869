/*
 * Checks the player's open mod menu for one exact layout and, if it matches, consumes the inputs.
 * The layout is slot 8 holding JIANYINGSAN_GU_GU_FANG, slots 0 and 1 one FEN_JIAN_GU each, slot 2
 * one GONG_BEI_GU_3, and slots 3 to 7 empty. Input stacks carrying either of two enchantments are
 * first copied into slots 10 to 17, then slots 0 to 7 are cleared. Two scoreboard scores are
 * zeroed and several player variables are reset, with GuFang set to 612. Every slot read goes
 * through the menu's MenuAccessor slot list and the getAmountInGUISlot helper, so non-players and
 * other menus fall through with no effect.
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
 * Stateless holder for one static entry point and its slot-count helper; all state it touches
 * lives in the player's open menu, the level scoreboard and the PLAYER_VARIABLES attachment.
 */
public class JianyingsanGuGuFang1Procedure {
	/**
	 * Runs once per call with no result value: it reads the open menu and either changes nothing
	 * or performs the whole copy, clear and reset sequence in one pass, so a caller can invoke it
	 * repeatedly without partial effects when the layout does not match.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// Every later step dereferences the entity (attachment data, scoreboard name, level), so a
		// null entity must leave before any of them.
		if (entity == null)
			return;
		// The whole procedure is gated on the LianGu flag being false; while it is true, even a
		// matching layout is ignored.
		if (!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu)) {
			// Each slot test yields ItemStack.EMPTY when the entity is not a player or the menu is
			// not a MenuAccessor, and the empty stack's item is air, so the slot 8 comparison
			// fails and nothing runs. Slot 8's count is not checked, but slots 0 to 7 must match
			// both item and count. For example, two FEN_JIAN_GU in slot 0 give a count of 2, not
			// 1, and the layout is rejected. Empty slots are recognised by item air together with
			// count 0.
			if (((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma1 ? _ma1.getSlots().get(8).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.JIANYINGSAN_GU_GU_FANG.get()
					&& (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma3 ? _ma3.getSlots().get(0).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.FEN_JIAN_GU.get() && getAmountInGUISlot(entity, 0) == 1)
					&& (((entity instanceof Player _plrCldCheck5 && _plrCldCheck5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma5 ? _ma5.getSlots().get(1).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.FEN_JIAN_GU.get() && getAmountInGUISlot(entity, 1) == 1)
					&& (((entity instanceof Player _plrCldCheck7 && _plrCldCheck7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma7 ? _ma7.getSlots().get(2).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.GONG_BEI_GU_3.get() && getAmountInGUISlot(entity, 2) == 1)
					&& (((entity instanceof Player _plrCldCheck9 && _plrCldCheck9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma9 ? _ma9.getSlots().get(3).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 3) == 0
							&& (((entity instanceof Player _plrCldCheck11 && _plrCldCheck11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma11 ? _ma11.getSlots().get(4).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 4) == 0
									&& (((entity instanceof Player _plrCldCheck13 && _plrCldCheck13.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma13 ? _ma13.getSlots().get(5).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 5) == 0
											&& (((entity instanceof Player _plrCldCheck15 && _plrCldCheck15.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma15 ? _ma15.getSlots().get(6).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 6) == 0
													&& (((entity instanceof Player _plrCldCheck17 && _plrCldCheck17.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma17 ? _ma17.getSlots().get(7).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
															&& getAmountInGUISlot(entity, 7) == 0)))))) {
				// Lookups throw if the veldenia:ben_ming_gu or veldenia:lian_gu_shi_bao_liu
				// enchantment is not in the registry, so both must be registered for this to run.
				// The ternary-to-int comparison reduces to a plain test that slot 0's stack has a
				// nonzero level of either enchantment.
				if ((((entity instanceof Player _plrCldCheck18 && _plrCldCheck18.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma18 ? _ma18.getSlots().get(0).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
						|| (((entity instanceof Player _plrCldCheck21 && _plrCldCheck21.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma21 ? _ma21.getSlots().get(0).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1))) {
					// Re-checks the player and MenuAccessor types so the slot list and inventory
					// can be used as typed variables inside the block.
					if (entity instanceof Player _entity) {
						if (_entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _m) {
							// Copies the stack instead of holding the live one, because slot 0 is
							// set to empty further down and the copy must survive that.
							ItemStack _setstack = (entity instanceof Player _plrCldCheck21 && _plrCldCheck21.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma21 ? _ma21.getSlots().get(0).getItem() : ItemStack.EMPTY).copy();
							// Sets the copy's size to the source slot's count, which the layout
							// check has already fixed at 1 for this slot.
							_setstack.setCount(getAmountInGUISlot(entity, 0));
							// Whatever sat in destination slot 10 is given back to the player's
							// inventory before being overwritten, so an earlier item there is not
							// destroyed.
							_player.getInventory().placeItemBackInInventory(_m.getSlots().get(10).getItem().copy());
							_m.getSlots().get(10).set(_setstack);
							// Sends the slot change to the client right after each transfer.
							_player.containerMenu.broadcastChanges();
						}
					}
				}
				// Same transfer as for slot 0, applied to slot 1 with slot 11 as the destination;
				// the pattern maps input slot n to slot n + 10.
				if ((((entity instanceof Player _plrCldCheck24 && _plrCldCheck24.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma24 ? _ma24.getSlots().get(1).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
						|| (((entity instanceof Player _plrCldCheck27 && _plrCldCheck27.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma27 ? _ma27.getSlots().get(1).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1))) {
					if (entity instanceof Player _entity) {
						if (_entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _m) {
							// Copy of slot 1's stack, taken before slot 1 is cleared below.
							ItemStack _setstack = (entity instanceof Player _plrCldCheck27 && _plrCldCheck27.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma27 ? _ma27.getSlots().get(1).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 1));
							// The previous contents of slot 11 go back to the player's inventory
							// before the overwrite.
							_player.getInventory().placeItemBackInInventory(_m.getSlots().get(11).getItem().copy());
							_m.getSlots().get(11).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
				}
				// Slot 2, the GONG_BEI_GU_3 input, is copied to slot 12 when it carries either
				// enchantment.
				if ((((entity instanceof Player _plrCldCheck30 && _plrCldCheck30.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma30 ? _ma30.getSlots().get(2).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
						|| (((entity instanceof Player _plrCldCheck33 && _plrCldCheck33.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma33 ? _ma33.getSlots().get(2).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1))) {
					if (entity instanceof Player _entity) {
						if (_entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _m) {
							// Copy is sized from slot 2's count, which the layout check fixed at
							// 1.
							ItemStack _setstack = (entity instanceof Player _plrCldCheck33 && _plrCldCheck33.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma33 ? _ma33.getSlots().get(2).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 2));
							_player.getInventory().placeItemBackInInventory(_m.getSlots().get(12).getItem().copy());
							_m.getSlots().get(12).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
				}
				// Same enchantment test and transfer for slot 3 into slot 13.
				if ((((entity instanceof Player _plrCldCheck36 && _plrCldCheck36.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma36 ? _ma36.getSlots().get(3).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
						|| (((entity instanceof Player _plrCldCheck39 && _plrCldCheck39.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma39 ? _ma39.getSlots().get(3).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1))) {
					if (entity instanceof Player _entity) {
						if (_entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _m) {
							// Copy of slot 3, with its count taken from getAmountInGUISlot.
							ItemStack _setstack = (entity instanceof Player _plrCldCheck39 && _plrCldCheck39.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma39 ? _ma39.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 3));
							_player.getInventory().placeItemBackInInventory(_m.getSlots().get(13).getItem().copy());
							_m.getSlots().get(13).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
				}
				// Same enchantment test and transfer for slot 4 into slot 14.
				if ((((entity instanceof Player _plrCldCheck42 && _plrCldCheck42.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma42 ? _ma42.getSlots().get(4).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
						|| (((entity instanceof Player _plrCldCheck45 && _plrCldCheck45.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma45 ? _ma45.getSlots().get(4).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1))) {
					if (entity instanceof Player _entity) {
						if (_entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _m) {
							// Copy of slot 4, with its count taken from getAmountInGUISlot.
							ItemStack _setstack = (entity instanceof Player _plrCldCheck45 && _plrCldCheck45.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma45 ? _ma45.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 4));
							_player.getInventory().placeItemBackInInventory(_m.getSlots().get(14).getItem().copy());
							_m.getSlots().get(14).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
				}
				// Same enchantment test and transfer for slot 5 into slot 15.
				if ((((entity instanceof Player _plrCldCheck48 && _plrCldCheck48.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma48 ? _ma48.getSlots().get(5).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
						|| (((entity instanceof Player _plrCldCheck51 && _plrCldCheck51.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma51 ? _ma51.getSlots().get(5).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1))) {
					if (entity instanceof Player _entity) {
						if (_entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _m) {
							// Copy of slot 5, with its count taken from getAmountInGUISlot.
							ItemStack _setstack = (entity instanceof Player _plrCldCheck51 && _plrCldCheck51.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma51 ? _ma51.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 5));
							_player.getInventory().placeItemBackInInventory(_m.getSlots().get(15).getItem().copy());
							_m.getSlots().get(15).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
				}
				// Same enchantment test and transfer for slot 6 into slot 16.
				if ((((entity instanceof Player _plrCldCheck54 && _plrCldCheck54.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma54 ? _ma54.getSlots().get(6).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
						|| (((entity instanceof Player _plrCldCheck57 && _plrCldCheck57.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma57 ? _ma57.getSlots().get(6).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1))) {
					if (entity instanceof Player _entity) {
						if (_entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _m) {
							// Copy of slot 6, with its count taken from getAmountInGUISlot.
							ItemStack _setstack = (entity instanceof Player _plrCldCheck57 && _plrCldCheck57.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma57 ? _ma57.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 6));
							_player.getInventory().placeItemBackInInventory(_m.getSlots().get(16).getItem().copy());
							_m.getSlots().get(16).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
				}
				// Last of the eight transfers, checking slot 7 for either enchantment and copying
				// it to slot 17.
				if ((((entity instanceof Player _plrCldCheck60 && _plrCldCheck60.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma60 ? _ma60.getSlots().get(7).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
						|| (((entity instanceof Player _plrCldCheck63 && _plrCldCheck63.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma63 ? _ma63.getSlots().get(7).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1))) {
					if (entity instanceof Player _entity) {
						if (_entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _m) {
							// Copy of slot 7, with its count taken from getAmountInGUISlot.
							ItemStack _setstack = (entity instanceof Player _plrCldCheck63 && _plrCldCheck63.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma63 ? _ma63.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 7));
							_player.getInventory().placeItemBackInInventory(_m.getSlots().get(17).getItem().copy());
							_m.getSlots().get(17).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
				}
				// Clearing must come after all eight copies; if a slot were emptied first, its
				// transfer would read an empty stack. Slot 8 and slots 10 to 17 are left
				// untouched.
				if (entity instanceof Player _slots75 && _slots75.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slt75)
					_slt75.getSlots().get(0).set(ItemStack.EMPTY);
				if (entity instanceof Player _slots76 && _slots76.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slt76)
					_slt76.getSlots().get(1).set(ItemStack.EMPTY);
				if (entity instanceof Player _slots77 && _slots77.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slt77)
					_slt77.getSlots().get(2).set(ItemStack.EMPTY);
				if (entity instanceof Player _slots78 && _slots78.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slt78)
					_slt78.getSlots().get(3).set(ItemStack.EMPTY);
				if (entity instanceof Player _slots79 && _slots79.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slt79)
					_slt79.getSlots().get(4).set(ItemStack.EMPTY);
				if (entity instanceof Player _slots80 && _slots80.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slt80)
					_slt80.getSlots().get(5).set(ItemStack.EMPTY);
				if (entity instanceof Player _slots81 && _slots81.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slt81)
					_slt81.getSlots().get(6).set(ItemStack.EMPTY);
				// Only the final clear broadcasts, which pushes all eight emptied input slots to
				// the client in one sync.
				if (entity instanceof Player _slots82 && _slots82.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slt82) {
					_slt82.getSlots().get(7).set(ItemStack.EMPTY);
					_slots82.containerMenu.broadcastChanges();
				}
				{
					// Zeroes the entity's score in the first objective, keyed by its scoreboard
					// name. If the objective does not exist yet, it is created first as a dummy
					// integer objective whose display name is its own name.
					Entity _ent = entity;
					int _suggestedScore = 0;
					String _sco = "中途加材料1";
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective(_sco);
					if (_so == null) {
						_so = _sc.addObjective(_sco, ObjectiveCriteria.DUMMY, Component.literal(_sco), ObjectiveCriteria.RenderType.INTEGER, true, null);
					}
					// getOrCreatePlayerScore adds the entry if missing, so the score ends at 0
					// whether or not one existed before.
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(_suggestedScore);
				}
				{
					// Same zeroing for the second objective, with lazy creation if it is missing.
					Entity _ent = entity;
					int _suggestedScore = 0;
					String _sco = "中途加材料2";
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective(_sco);
					if (_so == null) {
						_so = _sc.addObjective(_sco, ObjectiveCriteria.DUMMY, Component.literal(_sco), ObjectiveCriteria.RenderType.INTEGER, true, null);
					}
					// Leaves the entity's score in the second objective at 0.
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(_suggestedScore);
				}
				(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu = 0;
				(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke = 0;
				(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang = 612;
				(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).markSyncDirty();
				// Runs after LianGuJinDu and lg_ke are set to 0, GuFang to 612 and the attachment
				// is marked dirty for syncing. The effect is then added only on the server side,
				// with duration 2 ticks, amplifier 1 and both the ambient and visible flags false.
				if (entity instanceof LivingEntity _entity1 && !_entity1.level().isClientSide())
					_entity1.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
			}
		}
	}

	// Stack size in the given slot of the player's open mod menu, 0 if none
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		// Returns 0 when the entity is not a player or the open menu is not a MenuAccessor, which
		// the layout check reads as an empty slot. An index outside the slot list throws from get.
		if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
			ItemStack stack = menuAccessor.getSlots().get(sltid).getItem();
			// Guards against a null stack before reading its count; an empty stack reports 0,
			// matching the empty-slot test in execute.
			if (stack != null)
				return stack.getCount();
		}
		// Fallback for non-player entities, other menus or a null stack, so callers never see a
		// negative or missing value.
		return 0;
	}
}
