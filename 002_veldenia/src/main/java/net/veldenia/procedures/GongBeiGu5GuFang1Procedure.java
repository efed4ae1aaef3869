/*
 * Checks a player's open menu for one fixed set of ingredients and, if they match, consumes them
 * and resets per-player progress state. execute first requires the player variable LianGu to be
 * false and slot 8 to hold GONG_BEI_GU_5_GU_FANG. It then requires exactly one GONGBEIGUSIZHUAN in
 * each of slots 0 and 1, exactly 64 diamonds in slot 2, and slots 3 to 7 empty. On a match, inputs
 * carrying either of two mod enchantments are copied into slots 10 to 17, slots 0 to 7 are
 * emptied, two scoreboard scores and two counters are zeroed, GuFang is set to 383 and a short
 * LGKE effect is applied. getAmountInGUISlot supplies every stack count that the checks and copies
 * rely on, and any mismatch leaves all state untouched.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus.MenuAccessor;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.Holder;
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
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Holds only static methods and no fields; all state it reads or writes lives in the player's open
 * menu, the level scoreboard and the PLAYER_VARIABLES attachment.
 */
public class GongBeiGu5GuFang1Procedure {
	/**
	 * world is used only for its registry access, to resolve the two enchantments; everything else
	 * is read from and written to the entity.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity returns before any menu, variable or registry lookup.
		if (entity == null)
			return;
		// Gate: LianGu must be false and slot 8 must hold the GONG_BEI_GU_5_GU_FANG item. Items
		// are compared by identity, so the count and data of the slot 8 stack are ignored. For a
		// non-player, or for a menu that is not a MenuAccessor, the lookup yields ItemStack.EMPTY,
		// whose item is air, so the gate fails. Slot 8 is read here but never cleared below.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu == false
				&& ((entity instanceof Player _plr ? _plr.containerMenu instanceof MenuAccessor ? ((MenuAccessor) _plr.containerMenu).getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
						.getItem() == new ItemStack(VeldeniaModItems.GONG_BEI_GU_5_GU_FANG.get()).getItem())) {
			// Exact recipe match, with every condition joined by &&. Slots 0 and 1 need one
			// GONGBEIGUSIZHUAN each, slot 2 needs exactly 64 diamonds, and slots 3 to 7 must be
			// air with a count of 0. Counts must be exact, so two items in slot 0 or 63 diamonds
			// in slot 2 fail the match. Nothing is consumed and no message is sent on failure.
			if (((entity instanceof Player _plr ? _plr.containerMenu instanceof MenuAccessor ? ((MenuAccessor) _plr.containerMenu).getSlots().get(0).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
					.getItem() == new ItemStack(VeldeniaModItems.GONGBEIGUSIZHUAN.get()).getItem()
					&& getAmountInGUISlot(entity, 0) == 1
					&& ((entity instanceof Player _plr ? _plr.containerMenu instanceof MenuAccessor ? ((MenuAccessor) _plr.containerMenu).getSlots().get(1).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
							.getItem() == new ItemStack(VeldeniaModItems.GONGBEIGUSIZHUAN.get()).getItem()
							&& getAmountInGUISlot(entity, 1) == 1
							&& ((entity instanceof Player _plr ? _plr.containerMenu instanceof MenuAccessor ? ((MenuAccessor) _plr.containerMenu).getSlots().get(2).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
									.getItem() == new ItemStack(Items.DIAMOND).getItem()
									&& getAmountInGUISlot(entity, 2) == 64
									&& ((entity instanceof Player _plr ? _plr.containerMenu instanceof MenuAccessor ? ((MenuAccessor) _plr.containerMenu).getSlots().get(3).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
											.getItem() == new ItemStack(Blocks.AIR).getItem()
											&& getAmountInGUISlot(entity, 3) == 0
											&& ((entity instanceof Player _plr ? _plr.containerMenu instanceof MenuAccessor ? ((MenuAccessor) _plr.containerMenu).getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
													.getItem() == new ItemStack(Blocks.AIR).getItem()
													&& getAmountInGUISlot(entity, 4) == 0
													&& ((entity instanceof Player _plr ? _plr.containerMenu instanceof MenuAccessor ? ((MenuAccessor) _plr.containerMenu).getSlots().get(5).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
															.getItem() == new ItemStack(Blocks.AIR).getItem()
															&& getAmountInGUISlot(entity, 5) == 0
															&& ((entity instanceof Player _plr ? _plr.containerMenu instanceof MenuAccessor ? ((MenuAccessor) _plr.containerMenu).getSlots().get(6).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
																	.getItem() == new ItemStack(Blocks.AIR).getItem()
																	&& getAmountInGUISlot(entity, 6) == 0
																	&& ((entity instanceof Player _plr ? _plr.containerMenu instanceof MenuAccessor ? ((MenuAccessor) _plr.containerMenu).getSlots().get(7).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
																			.getItem() == new ItemStack(Blocks.AIR).getItem()
																			&& getAmountInGUISlot(entity, 7) == 0))))))))) {
				// Ingredients enchanted with ben_ming_gu or lian_gu_shi_bao_liu are copied to slots 10-17 before the inputs are cleared
				if ((((entity instanceof Player _plr ? _plr.containerMenu instanceof MenuAccessor ? ((MenuAccessor) _plr.containerMenu).getSlots().get(0).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
						.getEnchantmentLevel(
								world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
										? 1
										: 0) == 1
										|| (((entity instanceof Player _plr ? _plr.containerMenu instanceof MenuAccessor ? ((MenuAccessor) _plr.containerMenu).getSlots().get(0).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
												.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
														.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
																? 1
																: 0) == 1))) {
					// The ternary-to-1 comparison above is only a nonzero-level test. getOrThrow
					// throws if either enchantment key is missing from the registry, so both must
					// be registered for execution to get past a successful recipe match.
					if (entity instanceof Player _player && _player.containerMenu instanceof MenuAccessor _menu) {
						// The copy detaches the stack from input slot 0, so emptying slot 0 later
						// does not change what ends up in slot 10.
						ItemStack _setstack = (entity instanceof Player _plr ? _plr.containerMenu instanceof MenuAccessor ? ((MenuAccessor) _plr.containerMenu).getSlots().get(0).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
						// The count is taken from the same slot, so the copy matches the input
						// exactly. For example, one enchanted GONGBEIGUSIZHUAN in slot 0 becomes a
						// stack of one in slot 10.
						_setstack.setCount(getAmountInGUISlot(entity, 0));
						// Whatever already sits in slot 10 is handed back to the player's
						// inventory before set overwrites it, so earlier contents are not simply
						// discarded. When slot 10 is empty, an empty copy is passed.
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(10).getItem().copy());
						_menu.getSlots().get(10).set(_setstack);
						// Sends the changed slot contents from this container menu to the client.
						_player.containerMenu.broadcastChanges();
					}
				}
				// Slots 1 to 7 repeat the same enchantment test and copy, each targeting slot 10
				// plus the source index: 1 to 11, 2 to 12 and so on up to 7 to 17.
				if ((((entity instanceof Player _plr ? _plr.containerMenu instanceof MenuAccessor ? ((MenuAccessor) _plr.containerMenu).getSlots().get(1).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
						.getEnchantmentLevel(
								world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
										? 1
										: 0) == 1
										|| (((entity instanceof Player _plr ? _plr.containerMenu instanceof MenuAccessor ? ((MenuAccessor) _plr.containerMenu).getSlots().get(1).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
												.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
														.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
																? 1
																: 0) == 1))) {
					if (entity instanceof Player _player && _player.containerMenu instanceof MenuAccessor _menu) {
						// Same detach-then-copy step as for slot 0, with slot 11 as the target.
						ItemStack _setstack = (entity instanceof Player _plr ? _plr.containerMenu instanceof MenuAccessor ? ((MenuAccessor) _plr.containerMenu).getSlots().get(1).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 1));
						// Prior contents of slot 11 go back to the inventory before the overwrite.
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(11).getItem().copy());
						_menu.getSlots().get(11).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				if ((((entity instanceof Player _plr ? _plr.containerMenu instanceof MenuAccessor ? ((MenuAccessor) _plr.containerMenu).getSlots().get(2).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
						.getEnchantmentLevel(
								world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
										? 1
										: 0) == 1
										|| (((entity instanceof Player _plr ? _plr.containerMenu instanceof MenuAccessor ? ((MenuAccessor) _plr.containerMenu).getSlots().get(2).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
												.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
														.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
																? 1
																: 0) == 1))) {
					if (entity instanceof Player _player && _player.containerMenu instanceof MenuAccessor _menu) {
						ItemStack _setstack = (entity instanceof Player _plr ? _plr.containerMenu instanceof MenuAccessor ? ((MenuAccessor) _plr.containerMenu).getSlots().get(2).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
						// The recipe has already fixed slot 2 at 64 diamonds, so an enchanted
						// diamond stack arrives in slot 12 with a count of 64.
						_setstack.setCount(getAmountInGUISlot(entity, 2));
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(12).getItem().copy());
						_menu.getSlots().get(12).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				if ((((entity instanceof Player _plr ? _plr.containerMenu instanceof MenuAccessor ? ((MenuAccessor) _plr.containerMenu).getSlots().get(3).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
						.getEnchantmentLevel(
								world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
										? 1
										: 0) == 1
										|| (((entity instanceof Player _plr ? _plr.containerMenu instanceof MenuAccessor ? ((MenuAccessor) _plr.containerMenu).getSlots().get(3).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
												.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
														.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
																? 1
																: 0) == 1))) {
					if (entity instanceof Player _player && _player.containerMenu instanceof MenuAccessor _menu) {
						ItemStack _setstack = (entity instanceof Player _plr ? _plr.containerMenu instanceof MenuAccessor ? ((MenuAccessor) _plr.containerMenu).getSlots().get(3).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
						// Slots 3 to 7 matched only with a count of 0, so any copy made from them
						// carries that same count.
						_setstack.setCount(getAmountInGUISlot(entity, 3));
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(13).getItem().copy());
						_menu.getSlots().get(13).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				if ((((entity instanceof Player _plr ? _plr.containerMenu instanceof MenuAccessor ? ((MenuAccessor) _plr.containerMenu).getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
						.getEnchantmentLevel(
								world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
										? 1
										: 0) == 1
										|| (((entity instanceof Player _plr ? _plr.containerMenu instanceof MenuAccessor ? ((MenuAccessor) _plr.containerMenu).getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
												.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
														.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
																? 1
																: 0) == 1))) {
					if (entity instanceof Player _player && _player.containerMenu instanceof MenuAccessor _menu) {
						ItemStack _setstack = (entity instanceof Player _plr ? _plr.containerMenu instanceof MenuAccessor ? ((MenuAccessor) _plr.containerMenu).getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 4));
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(14).getItem().copy());
						_menu.getSlots().get(14).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				if ((((entity instanceof Player _plr ? _plr.containerMenu instanceof MenuAccessor ? ((MenuAccessor) _plr.containerMenu).getSlots().get(5).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
						.getEnchantmentLevel(
								world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
										? 1
										: 0) == 1
										|| (((entity instanceof Player _plr ? _plr.containerMenu instanceof MenuAccessor ? ((MenuAccessor) _plr.containerMenu).getSlots().get(5).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
												.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
														.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
																? 1
																: 0) == 1))) {
					if (entity instanceof Player _player && _player.containerMenu instanceof MenuAccessor _menu) {
						ItemStack _setstack = (entity instanceof Player _plr ? _plr.containerMenu instanceof MenuAccessor ? ((MenuAccessor) _plr.containerMenu).getSlots().get(5).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 5));
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(15).getItem().copy());
						_menu.getSlots().get(15).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				if ((((entity instanceof Player _plr ? _plr.containerMenu instanceof MenuAccessor ? ((MenuAccessor) _plr.containerMenu).getSlots().get(6).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
						.getEnchantmentLevel(
								world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
										? 1
										: 0) == 1
										|| (((entity instanceof Player _plr ? _plr.containerMenu instanceof MenuAccessor ? ((MenuAccessor) _plr.containerMenu).getSlots().get(6).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
												.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
														.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
																? 1
																: 0) == 1))) {
					if (entity instanceof Player _player && _player.containerMenu instanceof MenuAccessor _menu) {
						ItemStack _setstack = (entity instanceof Player _plr ? _plr.containerMenu instanceof MenuAccessor ? ((MenuAccessor) _plr.containerMenu).getSlots().get(6).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 6));
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(16).getItem().copy());
						_menu.getSlots().get(16).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				if ((((entity instanceof Player _plr ? _plr.containerMenu instanceof MenuAccessor ? ((MenuAccessor) _plr.containerMenu).getSlots().get(7).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
						.getEnchantmentLevel(
								world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
										? 1
										: 0) == 1
										|| (((entity instanceof Player _plr ? _plr.containerMenu instanceof MenuAccessor ? ((MenuAccessor) _plr.containerMenu).getSlots().get(7).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
												.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
														.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
																? 1
																: 0) == 1))) {
					// Slot 17 is the highest index this method touches, so the open menu needs at
					// least 18 slots, or getSlots().get throws.
					if (entity instanceof Player _player && _player.containerMenu instanceof MenuAccessor _menu) {
						ItemStack _setstack = (entity instanceof Player _plr ? _plr.containerMenu instanceof MenuAccessor ? ((MenuAccessor) _plr.containerMenu).getSlots().get(7).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 7));
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(17).getItem().copy());
						_menu.getSlots().get(17).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Runs after all eight copies, because copying from slots that were already
				// emptied would yield empty stacks. Slots 8 and 10 to 17 are left untouched.
				if (entity instanceof Player _player && _player.containerMenu instanceof MenuAccessor _menu) {
					_menu.getSlots().get(0).set(ItemStack.EMPTY);
					_menu.getSlots().get(1).set(ItemStack.EMPTY);
					_menu.getSlots().get(2).set(ItemStack.EMPTY);
					_menu.getSlots().get(3).set(ItemStack.EMPTY);
					_menu.getSlots().get(4).set(ItemStack.EMPTY);
					_menu.getSlots().get(5).set(ItemStack.EMPTY);
					_menu.getSlots().get(6).set(ItemStack.EMPTY);
					_menu.getSlots().get(7).set(ItemStack.EMPTY);
					// A single broadcast covers all eight cleared slots.
					_player.containerMenu.broadcastChanges();
				}
				{
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					// The objective is looked up by name and created on first use as a dummy
					// integer objective whose display text equals its name.
					Objective _so = _sc.getObjective("中途加材料1");
					if (_so == null)
						_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					// The score is keyed by the entity's scoreboard name through
					// ScoreHolder.forNameOnly, so the zeroed value is tied to that name rather
					// than to the entity instance.
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
				}
				{
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					// Same create-if-missing and reset-to-0 steps, applied to the second
					// objective.
					Objective _so = _sc.getObjective("中途加材料2");
					if (_so == null)
						_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
				}
				{
					// Each variable write fetches the same PLAYER_VARIABLES attachment and calls
					// markSyncDirty right after its change. Here LianGuJinDu is reset to 0.
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.LianGuJinDu = 0;
					_vars.markSyncDirty();
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// lg_ke is reset to 0 alongside LianGuJinDu.
					_vars.lg_ke = 0;
					_vars.markSyncDirty();
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// GuFang is overwritten with the fixed value 383 whatever it held before.
					_vars.GuFang = 383;
					_vars.markSyncDirty();
				}
				{
					Entity _ent = entity;
					// The effect is added only on the logical server and only to living entities:
					// LGKE for 2 ticks at amplifier 1, with the ambient and visible flags both
					// false.
					if (!_ent.level().isClientSide() && _ent instanceof LivingEntity _entity)
						_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
				}
			}
		}
	}

	/**
	 * Returns the count of the stack in slot sltid of the player's open MenuAccessor menu. execute
	 * uses it both to verify exact recipe counts and to size the copied stacks.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		// A non-player entity, or a menu that is not a MenuAccessor, falls through to 0. sltid
		// must be a valid index into getSlots(), or get throws.
		if (entity instanceof Player _plr && _plr.containerMenu instanceof MenuAccessor _menu) {
			ItemStack stack = _menu.getSlots().get(sltid).getItem();
			// A null stack reports 0. An empty stack also reports 0, which is what the recipe
			// check for slots 3 to 7 relies on.
			return stack != null ? stack.getCount() : 0;
		}
		// A count of 0 here makes every exact-count check in execute fail except the ones for
		// slots 3 to 7.
		return 0;
	}
}
